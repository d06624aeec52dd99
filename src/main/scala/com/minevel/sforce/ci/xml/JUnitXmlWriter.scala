package com.minevel.sforce.ci.xml

import com.sforce.soap.metadata.DeployResult

object JUnitXmlWriter extends XmlWriter {

  case class TestStatus(status: String, time: Double, name: String, methodName: String, message: String, errorType: String, stackTrace: String) {
    lazy val ms = time / 1000
  }

  def saveTestResult(filePath: String, deployResult: DeployResult) = {
    val rtr = deployResult.getRunTestResult

    val allTestCase = (rtr.getSuccesses.map{scs => TestStatus("run", scs.getTime, scs.getName, scs.getMethodName, "", "", "")} ++
      rtr.getFailures.map{flr => TestStatus("fail", flr.getTime, flr.getName, flr.getMethodName, flr.getMessage, flr.getType, flr.getStackTrace)})

    // one testsuite per class, one testcase per test method
    val elem = (<testsuites time={allTestCase.map(_.ms).sum + ""} failures={allTestCase.filter(_.status == "fail").size + ""} name="AllTests" tests={allTestCase.size + ""}>
                 {allTestCase.groupBy{tc => tc.name}.map{case(name, testcases) =>
                 <testsuite time={testcases.map(_.ms).sum + ""} failures={testcases.filter(_.status == "fail").size + ""} name={name} tests={testcases.size + ""}>
                         {testcases.groupBy{tc => tc.methodName}.map{g =>
                   g._2.headOption match {
                     case Some(testcase) => <testcase classname={testcase.name} time={testcase.ms + ""} status={testcase.status} name={testcase.methodName}>
                                   {g._2.filter(_.status == "fail").map{failure => <failure type={failure.errorType} message={failure.message}>
                                         {failure.stackTrace}
                                       </failure>}}
                                 </testcase>
                     case None => xml.dtd.EMPTY
                   }
                 }}
                       </testsuite>
                 }}
               </testsuites>)

    writeXml(filePath, elem)
  }

}
